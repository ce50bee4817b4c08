/*
 * Supplies a single app topic name as a read-only property.
 */
package infront.clubapp.messaging.mappers

interface AppTopicMapper {
    val appTopic: String
}
