// Stand-in for a cross-platform host's channel message handler (the host program is not served).
package unnamed;

public interface ChannelMessageHandler {
    void onMessage(Object arguments, ChannelReply reply) throws Exception;
}
