/*
 * groupCall's arguments; an empty userIds list is refused like a missing one.
 */
package com.lt.plugin.txtrtc.params;

import java.util.List;

/**
 * Group call arguments.
 */
public class GroupCallParams {
    public String groupId;
    public List<String> userIds;
    public String mediaType;
}
