/*
 * Renders a Confluence macro that wraps its rich-text body in a Velocity data-table template when
 * a valid plugin license is stored. The legacy BaseMacro entry point delegates to the
 * ConversionContext execute, so both render paths share one implementation. That method reads the
 * license from the injected storage manager on every call. A license with an error, no license or
 * any exception yields a warning banner followed by the raw body. Otherwise the Title,
 * Colored-Rows and Hover parameters and the body go into a Velocity context for the template.
 */
package macro;

import com.atlassian.confluence.content.render.xhtml.ConversionContext;
import com.atlassian.confluence.content.render.xhtml.DefaultConversionContext;
import com.atlassian.confluence.macro.Macro;
import com.atlassian.confluence.macro.MacroExecutionException;
import com.atlassian.confluence.plugin.services.VelocityHelperService;
import com.atlassian.confluence.renderer.radeox.macros.MacroUtils;
import com.atlassian.confluence.util.velocity.VelocityUtils;
import com.atlassian.renderer.RenderContext;
import com.atlassian.renderer.TokenType;
import com.atlassian.renderer.v2.RenderMode;
import com.atlassian.renderer.v2.macro.BaseMacro;
import com.atlassian.renderer.v2.macro.MacroException;
import com.atlassian.upm.api.license.entity.PluginLicense;
import com.atlassian.upm.license.storage.lib.ThirdPartyPluginLicenseStorageManager;

import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class SelfDefinedMacro extends BaseMacro implements Macro 
{
    /**
     * Consulted on every render; no license result is kept between calls.
     */
    private final ThirdPartyPluginLicenseStorageManager licenseManager;
    private final VelocityHelperService velocityHelperService;

    public SelfDefinedMacro(VelocityHelperService velocityHelperService,
                            ThirdPartyPluginLicenseStorageManager licenseManager) 
    {
        this.velocityHelperService = velocityHelperService;
        this.licenseManager = licenseManager;
    }

    /**
     * Inline token type lets the legacy renderer place the output within the surrounding text
     * rather than as a separate block.
     */
    public TokenType getTokenType(Map parameters, String body, RenderContext context)
    {
        return TokenType.INLINE;
    }

    @Override
    public boolean hasBody()
    {
        return true;
    }

    @Override
    public RenderMode getBodyRenderMode()
    {
        return RenderMode.ALL;
    }

    /**
     * Wraps the legacy RenderContext in a DefaultConversionContext, so the old and new renderers
     * produce the same output.
     */
    public String execute(Map parameters, String body, RenderContext renderContext) throws MacroException
    {
        try
        {
            return execute(parameters, body, new DefaultConversionContext(renderContext));
        }
        catch (MacroExecutionException e)
        {
            // Unlike the Macro interface, BaseMacro only supports checked exceptions of type MacroException, it
            // doesn't allow these exceptions to bubble out (to the caller) if they are of type MacroExecutionException
            throw new MacroException(e.getMessage());
        }
    }

    @Override
    public String execute(Map<String, String> parameters, String body, ConversionContext conversionContext) throws MacroExecutionException
    {
        try
    {
        final PluginLicense pluginLicense = licenseManager.getLicense().get();
        // Only a stored license reaches the template; without one the else branch returns the
        // unlicensed banner.
        if (licenseManager.getLicense().isDefined()) {
            
            // if contains error
            if (pluginLicense.getError().isDefined())
            {
                // The banner title is the fixed prefix followed by the name of the error's enum
                // constant.
                String msg = "Excellentable plugin " + pluginLicense.getError().get().name();
                String expirationMessage =
                "<div class=\"aui-message warning\"><p class=\"title\"><span class=\"aui-icon icon-warning\"></span><strong>"
                + msg + "</strong></p>" +
                "</div>";
                // The body follows the banner, so page content stays visible while the license is
                // in error.
                return expirationMessage + "</br>" + body;
            }
            else
            {// with license
                final Map<String, Object> contextMap = MacroUtils.defaultVelocityContext();

                // Absent Title gives null, which is stored as is.
                String title = parameters.get("Title");
                contextMap.put("title", title);

                // colored-rows
                String color = StringUtils.defaultIfBlank(parameters.get("Colored-Rows"), "False");
                if ("False".equals(color))
                {
                    contextMap.put("colored-rows", "False");
                }
                else
                {
                    contextMap.put("colored-rows", color);
                }

                // hover
                String hover = StringUtils.defaultIfBlank(parameters.get("Hover"), "False");
                if ("False".equals(hover))
                {
                    contextMap.put("hover", "False");
                }
                else
                {
                    contextMap.put("hover", hover);
                }
                
                contextMap.put("body", body);
                // The rendered template string is the whole macro output in the licensed case.
                return VelocityUtils.getRenderedTemplate("tempalte/datatable.vm", contextMap);
            }
        } 
        else 
        {
            String expirationMessage = "<div class=\"aui-message warning\"><p class=\"title\"><span class=\"aui-icon icon-warning\"></span><strong>Excellentable plugin: Unlicensed</strong></p></div>";
           return expirationMessage + "</br>" + body;
        } 
    } catch (Exception e) {
        // any failure while checking the license is treated as unlicensed
        String expirationMessage = "<div class=\"aui-message warning\"><p class=\"title\"><span class=\"aui-icon icon-warning\"></span><strong>Excellentable plugin: Unlicensed</strong></p></div>";
        return expirationMessage + "</br>" + body;
    }
    
    }

    private Map<String, Object> getMacroVelocityContext()
    {
        // Builds a default Velocity context from the injected helper service.
        return velocityHelperService.createDefaultVelocityContext();
    }

    @Override
    public BodyType getBodyType()
    {
        // Rich-text body lets the editor keep formatted content inside the macro.
        return BodyType.RICH_TEXT;
    }

    @Override
    public OutputType getOutputType()
    {
        // Inline output matches the inline token type used by the legacy path.
        return OutputType.INLINE;
    }
}
