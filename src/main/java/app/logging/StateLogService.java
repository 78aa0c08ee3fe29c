/*
 * State log kept in the service_state directory, using the rotation from FileLogService with its
 * own current index saved in AppSettings, separate from the debug log's index.
 */
package app.logging;

import dg.AppSettings;

public class StateLogService extends FileLogService {

    private static StateLogService instance;

    public StateLogService() {
        super();
    }

    public static StateLogService getInstance() {
        if (instance == null) {
            instance = new StateLogService();
        }
        return instance;
    }

    @Override
    protected String getDirName() {
        return "service_state";
    }

    @Override
    protected int getStartIndex() {
        return AppSettings.getSavedStateLogIndex();
    }

    @Override
    protected void setCurrentIndex(int currentIndex) {
        super.setCurrentIndex(currentIndex);
        // Saving each change lets getStartIndex resume from the same file on the next start.
        AppSettings.setSavedStateLogIndex(currentIndex);
    }

}
