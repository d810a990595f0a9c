// Stand-in for the vendor device SDK's TMp4FileInfo (not available): a data struct passed through the
// player interface; the app reads none of its fields yet.
package com.Player.Source;

public class TMp4FileInfo {
}
