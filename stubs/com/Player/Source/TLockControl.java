// Stand-in for the vendor device SDK's TLockControl (not available): a data struct passed through the
// player interface; the app reads none of its fields yet.
package com.Player.Source;

public class TLockControl {
}
