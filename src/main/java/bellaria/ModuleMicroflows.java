package bellaria;

import bellaria.proxies.Link;
import bellaria.proxies.Node;
import com.mendix.core.Core;
import com.mendix.core.CoreException;
import com.mendix.systemwideinterfaces.core.IContext;

import java.util.List;
import java.util.Random;

/**
 * The BellaRia module's microflows, which the Microflows proxy runs by their qualified names.
 */
public final class ModuleMicroflows
{
	private static final Random random = new Random();

	private ModuleMicroflows()
	{
	}

	/**
	 * Registers each microflow with the runtime under its qualified name, as the runtime does
	 * when it loads the model at start.
	 */
	public static void register()
	{
		Core.registerMicroflow("BellaRia.GenerateNodes", (context, params) -> generateNodes(context));
		Core.registerMicroflow("BellaRia.GenerateLinks", (context, params) -> generateLinks(context));
		Core.registerMicroflow("BellaRia.FetchNodes", (context, params) -> Node.load(context, ""));
		Core.registerMicroflow("BellaRia.FetchLinks", (context, params) -> Link.load(context, ""));
		Core.registerMicroflow("BellaRia.DeleteAllNodes", (context, params) -> deleteAllNodes(context));
		Core.registerMicroflow("BellaRia.DeleteAllLinks", (context, params) -> deleteAllLinks(context));
	}

	/**
	 * Creates and commits 10 Nodes, each with its object's id as its _ID.
	 */
	private static Object generateNodes(IContext context) throws CoreException
	{
		for (int i = 0; i < 10; i++)
		{
			Node node = new Node(context);
			String id = String.valueOf(node.getMendixObject().getId().toLong());
			node.set_ID(id);
			node.setNodeLabel("Node " + id);
			node.commit();
		}
		return null;
	}

	/**
	 * Creates and commits one Link from each stored Node to another stored Node picked at
	 * random; with fewer than two Nodes it creates none.
	 */
	private static Object generateLinks(IContext context) throws CoreException
	{
		List<Node> nodes = Node.load(context, "");
		if (nodes.size() < 2)
			return null;
		for (int i = 0; i < nodes.size(); i++)
		{
			int target = random.nextInt(nodes.size() - 1);
			if (target >= i)
				target++;
			Link link = new Link(context);
			link.setSourceID(nodes.get(i).get_ID());
			link.setTargetID(nodes.get(target).get_ID());
			link.commit();
		}
		return null;
	}

	private static Object deleteAllNodes(IContext context) throws CoreException
	{
		for (Node node : Node.load(context, ""))
			node.delete();
		return null;
	}

	private static Object deleteAllLinks(IContext context) throws CoreException
	{
		for (Link link : Link.load(context, ""))
			link.delete();
		return null;
	}
}
