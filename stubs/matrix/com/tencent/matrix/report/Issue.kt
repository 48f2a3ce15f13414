// Stand-in for Tencent Matrix (com.tencent.matrix): one issue a plugin reports.
package com.tencent.matrix.report

import org.json.JSONObject

class Issue(var type: Int = 0, var content: JSONObject = JSONObject())
