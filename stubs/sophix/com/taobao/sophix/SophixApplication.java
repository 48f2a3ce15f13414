// Stand-in for Aliyun Sophix's wrapper Application (com.taobao.sophix), which no registry serves.
// The real one loads the Application that @SophixEntry names after patching; with no patch service
// here it is a plain Application.
package com.taobao.sophix;

import android.app.Application;

public abstract class SophixApplication extends Application {
}
