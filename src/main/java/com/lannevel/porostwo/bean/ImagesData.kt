/*
 * Pairs a list of image strings with an integer selectedPicture.
 */
package com.lannevel.porostwo.bean

data class ImagesData(var selectedPicture: Int, var imageList: List<String>)
