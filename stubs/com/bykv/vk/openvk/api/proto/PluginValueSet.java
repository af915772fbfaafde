// Stand-in for the ad SDK's plug-in value set, which a ValueBuilder may carry.
package com.bykv.vk.openvk.api.proto;

public interface PluginValueSet {
}
