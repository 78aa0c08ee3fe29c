/*
 * Maps a Kotlin MemberDescriptor to the MemberInfo describing that member.
 */
package app.property2;

import kotlin.reflect.jvm.internal.impl.descriptors.MemberDescriptor;

public interface KindResolver {

    MemberInfo resolve(MemberDescriptor memberDescriptor
    );
}
