// Stand-in for the vendor device SDK's UserImgCompareInfo (not available): the face-compare result a snapshot may carry.
package com.Player.Core.UserImg.UserImgEntity;

public class UserImgCompareInfo {
}
