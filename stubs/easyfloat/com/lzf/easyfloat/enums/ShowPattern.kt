// Stand-in for EasyFloat's ShowPattern (com.lzf.easyfloat), which no registry serves: when a float
// shows: only over the activity that made it, while the app is in front, while it is behind, always.
package com.lzf.easyfloat.enums

enum class ShowPattern { CURRENT_ACTIVITY, FOREGROUND, BACKGROUND, ALL_TIME }
