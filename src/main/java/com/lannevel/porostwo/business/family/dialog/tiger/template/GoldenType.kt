/*
 * Declares an enum whose only constant is Template.
 */
package com.lannevel.porostwo.business.family.dialog.tiger.template

enum class GoldenType {
    Template,
}
