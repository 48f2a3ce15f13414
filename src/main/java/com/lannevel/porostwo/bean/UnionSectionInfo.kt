package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

/**
 * The sections of a union's home list, in server order. A section's id is the ordinal of its
 * SectionType (a sub-section's, of its SubSectionType); a blank name leaves the default title.
 */
class UnionSectionInfo : BaseBean() {
    var result: List<UnionSection>? = null

    class UnionSection {
        var id: Int? = null
        var name: String? = null
        var subList: List<UnionSection>? = null
    }
}
