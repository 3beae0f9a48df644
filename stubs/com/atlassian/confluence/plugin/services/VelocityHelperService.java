// Stand-in for the host's Velocity service, which the host hands in.
package com.atlassian.confluence.plugin.services;

import java.util.Map;

public interface VelocityHelperService
{
    Map<String, Object> createDefaultVelocityContext();
}
