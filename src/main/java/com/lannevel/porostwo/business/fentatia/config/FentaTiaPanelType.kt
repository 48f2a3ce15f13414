package com.lannevel.porostwo.business.fentatia.config

/** The two looks of a floating room window (FentaTiaFactory.createPanelView). */
enum class FentaTiaPanelType {
    FLOAT_PANEL,
    FLOAT_BAR
}
