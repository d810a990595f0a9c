// Stand-in for the vendor device SDK's TMediaFrameInfo (not available): a data struct passed through the
// player interface; the app reads none of its fields yet.
package com.Player.Source;

public class TMediaFrameInfo {
}
