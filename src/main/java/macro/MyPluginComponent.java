/*
 * Common contract for plugin components that report a name.
 */
package macro;

public interface MyPluginComponent
{
    String getName();
}
