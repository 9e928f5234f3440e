package unnamed;

/**
 * The SDK side of the channel bridge: the host's messages for methods 0 to 13 reach PGWSDK
 * through one PgwRequestHandler each.
 */
public interface PgwHostApi {
}
