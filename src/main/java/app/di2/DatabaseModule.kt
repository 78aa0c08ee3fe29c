/*
 * Opens the Room database under the name given to the module and registers fifteen migrations,
 * each moving the schema up by one version. Room can therefore chain them to upgrade a database
 * stored at any version from 1 to 15 up to 16.
 */
package app.di2

import android.content.Context
import androidx.room.Room
import app.database.migrations.MIGRATION_10_11
import app.database.migrations.MIGRATION_11_12
import app.database.migrations.MIGRATION_12_13
import app.database.migrations.MIGRATION_13_14
import app.database.migrations.MIGRATION_14_15
import app.database.migrations.MIGRATION_15_16
import app.database.migrations.MIGRATION_1_2
import app.database.migrations.MIGRATION_2_3
import app.database.migrations.MIGRATION_3_4
import app.database.migrations.MIGRATION_4_5
import app.database.migrations.MIGRATION_5_6
import app.database.migrations.MIGRATION_6_7
import app.database.migrations.MIGRATION_7_8
import app.database.migrations.MIGRATION_8_9
import app.database.migrations.MIGRATION_9_10
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import aldalia.com.aldalia.data.data.local.db.AppRoomDataBase

@Module
class DatabaseModule(private val dbName: String) {
    /**
     * Guards database construction so concurrent calls on the same module instance build the
     * database one at a time.
     */
    private val lock = Any()

    @Provides
    @Singleton
    fun provideDatabase(context: Context): AppRoomDataBase {
        synchronized(lock) {
            // Room looks for a path through the registered migrations; if one step were missing,
            // opening an older database would throw instead of upgrading.
            return Room.databaseBuilder(context, AppRoomDataBase::class.java, dbName)
                .addMigrations(
                    MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5,
                    MIGRATION_5_6, MIGRATION_6_7, MIGRATION_7_8, MIGRATION_8_9,
                    MIGRATION_9_10, MIGRATION_10_11, MIGRATION_11_12, MIGRATION_12_13,
                    MIGRATION_13_14, MIGRATION_14_15, MIGRATION_15_16
                )
                .build()
        }
    }
}
