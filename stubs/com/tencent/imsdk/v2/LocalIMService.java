// Stand-in for the Tencent IM service behind com.tencent.imsdk.v2 (not an SDK class): the
// messaging server, in process. It keeps user profiles, one-to-one history, each user's
// conversations with their unread counts, and group membership, and hands each new message to
// the V2TIMManager of this process, for the screens of its receiver (one-to-one) or of the group's
// members. The app sends through V2TIMManager as its logged-in user; the send methods
// here are the server side (what the app's backend or a test sends as any user, e.g. group
// notices to a live room). Custom one-to-one messages are the server's commands: they reach the
// receiver's open screens and stay out of history and conversations, which hold
// the text chat.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LocalIMService {
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    /** Not a member of the group (quit). */
    static final int ERR_NOT_GROUP_MEMBER = 10007;
    /** Already a member of the group (join); the callers take it as joined. */
    static final int ERR_ALREADY_GROUP_MEMBER = 10013;

    private static final LocalIMService INSTANCE = new LocalIMService();

    /** userID -> {nickName, faceUrl} */
    private final Map<String, String[]> profiles = new HashMap<>();
    /** "userA\nuserB" (sorted) -> messages, oldest first */
    private final Map<String, List<V2TIMMessage>> c2cHistory = new HashMap<>();
    /** owner userID -> conversationID -> conversation */
    private final Map<String, Map<String, V2TIMConversation>> conversations = new HashMap<>();
    /** groupID -> member userIDs */
    private final Map<String, Set<String>> groups = new HashMap<>();
    private long lastSeq;

    private LocalIMService() {
    }

    public static LocalIMService getInstance() {
        return INSTANCE;
    }

    /** Sets the nickname and avatar other users see for userID (either may be null). */
    public synchronized void setProfile(String userID, String nickName, String faceUrl) {
        profiles.put(userID, new String[]{nickName, faceUrl});
    }

    public V2TIMMessage sendC2CTextMessage(String senderID, String receiverID, String text) {
        return sendC2C(senderID, receiverID, text, null);
    }

    public V2TIMMessage sendC2CCustomMessage(String senderID, String receiverID, byte[] data) {
        return sendC2C(senderID, receiverID, null, data);
    }

    public V2TIMMessage sendGroupTextMessage(String senderID, String groupID, String text) {
        return sendGroup(senderID, groupID, text, null);
    }

    public V2TIMMessage sendGroupCustomMessage(String senderID, String groupID, byte[] data) {
        return sendGroup(senderID, groupID, null, data);
    }

    private V2TIMMessage sendC2C(String senderID, String receiverID, String text, byte[] data) {
        V2TIMMessage message;
        synchronized (this) {
            message = new V2TIMMessage(++lastSeq, senderID, receiverID, null, text, data);
            if (data == null) {
                c2cHistory.computeIfAbsent(pairKey(senderID, receiverID), k -> new ArrayList<>()).add(message);
                conversation(senderID, receiverID).lastMessage = message;
                V2TIMConversation received = conversation(receiverID, senderID);
                received.lastMessage = message;
                received.unreadCount++;
            }
        }
        V2TIMManager.getInstance().deliver(message);
        return message;
    }

    private V2TIMMessage sendGroup(String senderID, String groupID, String text, byte[] data) {
        V2TIMMessage message;
        synchronized (this) {
            message = new V2TIMMessage(++lastSeq, senderID, null, groupID, text, data);
        }
        V2TIMManager.getInstance().deliver(message);
        return message;
    }

    synchronized boolean isGroupMember(String groupID, String userID) {
        Set<String> members = groups.get(groupID);
        return members != null && members.contains(userID);
    }

    /** A group comes into being with its first member. False when userID is already in it. */
    synchronized boolean joinGroup(String groupID, String userID) {
        return groups.computeIfAbsent(groupID, k -> new HashSet<>()).add(userID);
    }

    /** False when userID is not in the group. */
    synchronized boolean quitGroup(String groupID, String userID) {
        Set<String> members = groups.get(groupID);
        return members != null && members.remove(userID);
    }

    /**
     * Up to count messages between ownerID and peerID older than lastMsg (or from the newest when
     * lastMsg is null), newest first; lastMsg itself is not included.
     */
    synchronized List<V2TIMMessage> c2cHistory(String ownerID, String peerID, int count, V2TIMMessage lastMsg) {
        List<V2TIMMessage> all = c2cHistory.getOrDefault(pairKey(ownerID, peerID), Collections.emptyList());
        int end = all.size();
        if (lastMsg != null) {
            end = -1;
            for (int i = 0; i < all.size(); i++) {
                if (all.get(i).msgID.equals(lastMsg.msgID)) {
                    end = i;
                    break;
                }
            }
        }
        List<V2TIMMessage> page = new ArrayList<>();
        for (int i = end - 1; i >= 0 && page.size() < count; i--) {
            page.add(all.get(i));
        }
        return page;
    }

    /**
     * ownerID's conversations of the given type (0: all), the latest message first, from index
     * nextSeq, at most count.
     */
    synchronized List<V2TIMConversation> conversationList(String ownerID, int type, long nextSeq, int count) {
        List<V2TIMConversation> all = new ArrayList<>();
        for (V2TIMConversation c : conversations.getOrDefault(ownerID, Collections.emptyMap()).values()) {
            if (type == 0 || c.type == type) {
                all.add(c);
            }
        }
        all.sort((a, b) -> Long.compare(b.lastMessage.seq, a.lastMessage.seq));
        List<V2TIMConversation> page = new ArrayList<>();
        for (long i = Math.max(0, nextSeq); i < all.size() && page.size() < count; i++) {
            V2TIMConversation c = all.get((int) i);
            String[] profile = profiles.get(c.userID);
            String nickName = profile != null ? profile[0] : null;
            page.add(c.copy(nickName != null && !nickName.isEmpty() ? nickName : c.userID,
                    profile != null ? profile[1] : null));
        }
        return page;
    }

    /** Marks every message of ownerID's conversation read; an unknown conversation has none unread. */
    synchronized void clearUnread(String ownerID, String conversationID) {
        V2TIMConversation c = conversations.getOrDefault(ownerID, Collections.emptyMap()).get(conversationID);
        if (c != null) {
            c.unreadCount = 0;
        }
    }

    synchronized String faceUrl(String userID) {
        String[] profile = profiles.get(userID);
        return profile != null ? profile[1] : null;
    }

    private V2TIMConversation conversation(String ownerID, String peerID) {
        String id = "c2c_" + peerID;
        return conversations.computeIfAbsent(ownerID, k -> new HashMap<>())
                .computeIfAbsent(id, k -> new V2TIMConversation(id, V2TIMConversation.V2TIM_C2C, peerID));
    }

    private static String pairKey(String a, String b) {
        return a.compareTo(b) <= 0 ? a + "\n" + b : b + "\n" + a;
    }
}
