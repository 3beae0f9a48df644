// Stand-in for the host: creates the macro with its components, runs one entry point
// ("xhtml" or "wiki") with the Name=value arguments and the body from standard input.
import com.atlassian.confluence.content.render.xhtml.DefaultConversionContext;
import com.atlassian.renderer.RenderContext;
import com.atlassian.upm.license.storage.lib.ThirdPartyPluginLicenseStorageManagerImpl;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import macro.SelfDefinedMacro;

public class Host
{
    public static void main(String[] args) throws Exception
    {
        Map<String, String> parameters = new HashMap<>();
        for (int i = 1; i < args.length; i++)
        {
            String[] pair = args[i].split("=", 2);
            parameters.put(pair[0], pair[1]);
        }
        String body = new BufferedReader(new InputStreamReader(System.in)).lines().collect(Collectors.joining("\n"));
        SelfDefinedMacro macro = new SelfDefinedMacro(HashMap::new, new ThirdPartyPluginLicenseStorageManagerImpl());
        System.out.println("wiki".equals(args[0])
            ? macro.execute(parameters, body, new RenderContext())
            : macro.execute(parameters, body, new DefaultConversionContext(new RenderContext())));
    }
}
