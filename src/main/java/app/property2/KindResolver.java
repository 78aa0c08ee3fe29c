package app.property2;

import app.member.MemberDescriptor;

public interface KindResolver {

    /**
     * Maps a member descriptor to its resolved info.
     */
    MemberInfo resolve(MemberDescriptor memberDescriptor
    );
}
