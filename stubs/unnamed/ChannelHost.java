// Stand-in for a cross-platform host's message channels (the host program is not served): handlers
// are registered under a channel name, and a message sent on that name reaches its handler, which
// answers through the reply.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ChannelHost {
    private final Map<String, ChannelMessageHandler> handlers = new HashMap<>();

    public void setMessageHandler(String channel, ChannelMessageHandler handler) {
        handlers.put(channel, handler);
    }

    public void send(String channel, Object arguments, ChannelReply reply) {
        ChannelMessageHandler handler = handlers.get(channel);
        if (handler == null) {
            throw new IllegalArgumentException("No handler on channel " + channel);
        }
        try {
            handler.onMessage(arguments, reply);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
