package com.lannevel.porostwo.bean

/** The sign-in task page's month, as the task list carries it. */
class MonthInfoBean
