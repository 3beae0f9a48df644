// Stand-in for the host's plug-in licence store.
package com.atlassian.upm.license.storage.lib;

import com.atlassian.upm.api.license.entity.PluginLicense;

import io.atlassian.fugue.Option;

public interface ThirdPartyPluginLicenseStorageManager
{
    Option<PluginLicense> getLicense();
}
