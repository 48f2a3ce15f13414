package com.lannevel.porostwo.bean

/**
 * A song's pitch-note file (the song's volume file, JSON), as the KTV managers keep it while the
 * song plays. No field of it is read yet.
 */
class MidiNotes
