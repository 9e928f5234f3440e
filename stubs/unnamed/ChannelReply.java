// Stand-in for a cross-platform host's channel reply (the host program is not served): the one
// answer to a message.
package unnamed;

public interface ChannelReply {
    void reply(Object reply);
}
