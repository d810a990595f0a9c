// Stand-in for the vendor web SDK's ResponseGetDeviceCloudStorageMsg bean (not available): reply to a device cloud-storage record query; only its header is read.
package com.Player.web.response;

public class ResponseGetDeviceCloudStorageMsg extends ResponseCommon {
}
