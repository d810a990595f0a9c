// Stand-in for the vendor web SDK's ResponseDeleteDeviceCloudStorageMsg bean (not available): reply to a cloud-storage record deletion (M=281); only its header is read.
package com.Player.web.response;

public class ResponseDeleteDeviceCloudStorageMsg extends ResponseCommon {
}
