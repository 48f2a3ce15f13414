/*
 * Provides a Listener implementation with no members, usable wherever one is required.
 */
package app.listener

class NoOpListener : Listener
