/*
 * Declares an empty public class that holds no state or behaviour.
 */
package infront.clubapp.shared.domain.models.config;

public class ConfigEntityMarker {}
