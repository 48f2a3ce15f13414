/*
 * Engine types a game can declare; only Cocos native exists.
 */
package com.lannevel.gameruntime.catalog

enum class GameEngineType {
    COCOS_NATIVE
}
