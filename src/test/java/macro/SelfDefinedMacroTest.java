/*
 * Checks the macro's output through its XHTML entry point, which takes a conversion context, and
 * its wiki-markup entry point, which takes a render context. Each macro gets an empty map as its
 * template context and a licence store that returns no licence or a licence with a chosen error.
 * When a licence is missing or faulty, the output is a warning and then the body unchanged. When
 * the licence is valid, the parameters decide the heading and row styles wrapped around the body.
 */
package macro;

import com.atlassian.confluence.content.render.xhtml.DefaultConversionContext;
import com.atlassian.renderer.RenderContext;
import com.atlassian.upm.api.license.entity.LicenseError;
import com.atlassian.upm.api.license.entity.PluginLicense;
import com.atlassian.upm.license.storage.lib.ThirdPartyPluginLicenseStorageManagerImpl;

import io.atlassian.fugue.Option;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import static org.junit.Assert.*;

public class SelfDefinedMacroTest
{
    private static final String BODY = "<table><tr><td>a</td></tr><tr><td>b</td></tr></table>";

    /**
     * The store returns the same licence on every call, and that licence reports the given error.
     * Option.none() stands for a valid licence.
     */
    private static SelfDefinedMacro licensed(Option<LicenseError> error)
    {
        PluginLicense license = () -> error;
        return new SelfDefinedMacro(HashMap::new, () -> Option.some(license));
    }

    @Test
    public void noLicenceShowsWarningThenBody() throws Exception
    {
        // The stub store never holds a licence, so this test takes the unlicensed path.
        SelfDefinedMacro macro = new SelfDefinedMacro(HashMap::new, new ThirdPartyPluginLicenseStorageManagerImpl());
        String out = macro.execute(new HashMap<>(), BODY, new DefaultConversionContext(new RenderContext()));
        assertTrue(out.contains("Unlicensed</strong>"));
        assertTrue(out.endsWith("</br>" + BODY));
    }

    @Test
    public void licenceErrorShowsItsNameThenBody() throws Exception
    {
        String out = licensed(Option.some(LicenseError.EXPIRED)).execute(new HashMap<>(), BODY, new RenderContext());
        assertTrue(out.contains(" EXPIRED</strong>"));
        assertTrue(out.endsWith("</br>" + BODY));
    }

    @Test
    public void licensedXhtmlRendersTitleAndFlags() throws Exception
    {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("Title", "Sales");
        parameters.put("Colored-Rows", "True");
        // A blank Hover value must not turn on hover styling, unlike the "True" given for
        // Colored-Rows.
        parameters.put("Hover", " ");
        String out = licensed(Option.none()).execute(parameters, BODY, new DefaultConversionContext(new RenderContext()));
        assertTrue(out.contains("<h3>Sales</h3>"));
        assertTrue(out.contains("tr:nth-child(even)"));
        assertFalse(out.contains("tr:hover"));
        // The body must appear unescaped, directly before the closing div.
        assertTrue(out.contains(BODY + "\n</div>"));
    }

    @Test
    public void licensedWikiMarkupWithoutParametersRendersBodyOnly() throws Exception
    {
        String out = licensed(Option.none()).execute(new HashMap<>(), BODY, new RenderContext());
        assertFalse(out.contains("<h3>"));
        assertFalse(out.contains("tr:"));
        assertFalse(out.contains("Unlicensed"));
        assertTrue(out.contains(BODY));
    }
}
