// Stand-in for JEI's IClientConfig, named by the JEI-order mixin.
package mezz.jei.common.config;

public interface IClientConfig {}
