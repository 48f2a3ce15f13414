/*
 * Holds a public list of GetedGiftOfBoxNotice records, which may be null.
 */
package com.lannevel.poros.entity;

import java.util.List;

public class GetedGiftOfBoxNoticeInfo extends BaseBean {
    public List<GetedGiftOfBoxNotice> record_list;

}
