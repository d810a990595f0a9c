/*
 * Plain data holder with public fields and no behaviour: the counts start at zero and infoList
 * stays null until the code filling it assigns a list.
 */
package app.client;

import java.util.List;
import java.util.Map;

/**
 * Result of one probe of the servers a domain resolves to (ServerClient.probeDomainServer): how
 * many addresses there were, how many failed each step, and one map per address with the test
 * user, the address and the replies of each step.
 */
public class DeviceSession {
    public int addressCount;
    public int registFailCount;
    public int loginFailCount;
    public int nodeListFailCount;
    public List<Map<String, Object>> infoList;
}
