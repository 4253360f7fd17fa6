/*
 * Session data shared statically by WifiChangeReceiver while collecting.
 */
package com.zenvavik.apmanager.tool.apcollector;

import java.util.ArrayList;
import java.util.List;

class CollectState {
    List<ApInfo> apInfos = new ArrayList<ApInfo>();
    String ssid = null;
    String seq  = null;

}
