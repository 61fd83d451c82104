package unnamed;

/**
 * The members a type offers; this model holds none.
 */
public final class MemberScopes {
    public static final MemberScopes empty = new MemberScopes();

    private MemberScopes() {
    }
}
