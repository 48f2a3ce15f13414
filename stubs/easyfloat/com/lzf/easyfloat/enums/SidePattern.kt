// Stand-in for EasyFloat's SidePattern (com.lzf.easyfloat), which no registry serves: where a
// dragged float settles. DEFAULT stays where it is dropped; RESULT_HORIZONTAL moves to the nearer
// side edge.
package com.lzf.easyfloat.enums

enum class SidePattern { DEFAULT, RESULT_HORIZONTAL }
