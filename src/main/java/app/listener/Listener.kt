/*
 * Declares an empty marker type that listener classes implement.
 */
package app.listener

interface Listener
