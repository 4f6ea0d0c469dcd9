/*
 * Defines the allowed sort-algorithm values, each holding captions keyed by language code.
 * MatrixWrapper stores a constant's name and reads it back with valueOf, so constant names must
 * match the stored text exactly.
 */
package bellaria.proxies;

import java.util.HashMap;
import java.util.Map;

/**
 * This enum defines the possible values for the SortAlgorithms attribute.
 */
public enum SortAlgorithms
{
	barycenter(new String[][]{ {"en_US", "barycenter"}}),
	count(new String[][]{ {"en_US", "count"}}),
	group(new String[][]{ {"en_US", "group"}}),
	leafOrder(new String[][]{ {"en_US", "leafOrder"}}),
	leafOrderDist(new String[][]{ {"en_US", "leafOrderDist"}}),
	name(new String[][]{ {"en_US", "name"}}),
	none(new String[][]{ {"en_US", "none"}}),
	rcm(new String[][]{ {"en_US", "rcm"}}),
	spectral(new String[][]{ {"en_US", "spectral"}});

	private Map<String, String> captions;

	SortAlgorithms(String[][] captionParts)
	{
		captions = new HashMap<String, String>();
		for (String[] c : captionParts)
			captions.put(c[0], c[1]);
	}

	/**
	 * Unknown languages fall back to the en_US caption; for example,
	 * barycenter.getCaption("nl_NL") returns "barycenter".
	 */
	public String getCaption(String language)
	{
		if (captions.containsKey(language))
			return captions.get(language);
		else
			return captions.get("en_US");
	}

	public String getCaption()
	{
		return captions.get("en_US");
	}
}
