package com.lannevel.poros.entity;

/** The older name of a server answer's envelope (code and msg), which BaseBean holds. */
public class BaseModel extends BaseBean {
}
