/*
 * Holds topic names; starts as an empty immutable list until reassigned.
 */
package app.model;

import java.util.List;

import kotlin.collections.EmptyList;

public final class TopicList {

    public List<String> topics = EmptyList.INSTANCE;

}
