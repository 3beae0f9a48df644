// Stand-in for the host's plug-in licence store: it always holds no licence.
package com.atlassian.upm.license.storage.lib;

import com.atlassian.upm.api.license.entity.PluginLicense;

import io.atlassian.fugue.Option;

public class ThirdPartyPluginLicenseStorageManagerImpl implements ThirdPartyPluginLicenseStorageManager
{
    public Option<PluginLicense> getLicense()
    {
        return Option.none();
    }
}
