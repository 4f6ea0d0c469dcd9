/*
 * Runs the module end to end from a system context: it registers the microflows, generates nodes
 * and then links between them, and prints what the fetch microflows return. It then commits a
 * MatrixWrapper, reloads it to print its sort algorithm, and deletes all links and nodes before
 * printing how many of each are left.
 */
package bellaria;

import bellaria.proxies.Link;
import bellaria.proxies.MatrixWrapper;
import bellaria.proxies.Node;
import bellaria.proxies.SortAlgorithms;
import bellaria.proxies.microflows.Microflows;
import com.mendix.core.Core;
import com.mendix.core.CoreException;
import com.mendix.systemwideinterfaces.core.IContext;

import java.util.List;

/**
 * Starts the module as the runtime would, then presses its buttons as a user would.
 * The first argument names the SortAlgorithm of the stored MatrixWrapper (barycenter by default).
 */
public class Example
{
	public static void main(String[] args) throws CoreException
	{
		IContext context = Core.createSystemContext();
		// This must come before the microflow calls below, because each call finds its microflow
		// by qualified name. ModuleMicroflowsTest expects a name with nothing registered to fail
		// when called.
		ModuleMicroflows.register();

		Microflows.generateNodes(context);
		// Links are drawn only between nodes already stored, so this needs the nodes from the line
		// above; with fewer than two nodes no link is made.
		Microflows.generateLinks(context);
		List<Node> nodes = Core.microflowCall("BellaRia.FetchNodes").execute(context);
		for (Node node : nodes)
			System.out.println("Node " + node.get_ID() + ": " + node.getNodeLabel());
		List<Link> links = Core.microflowCall("BellaRia.FetchLinks").execute(context);
		for (Link link : links)
			System.out.println("Link " + link.getSourceID() + " -> " + link.getTargetID());

		MatrixWrapper matrix = new MatrixWrapper(context);
		// Enum valueOf needs the constant's exact name, so a misspelt argument throws
		// IllegalArgumentException. With no argument, barycenter is used.
		matrix.setSortAlgorithm(SortAlgorithms.valueOf(args.length > 0 ? args[0] : "barycenter"));
		matrix.commit();
		// Reloading by id reads back the committed copy, so the caption printed next shows what
		// was stored.
		matrix = MatrixWrapper.load(context, matrix.getMendixObject().getId());
		System.out.println("Sort algorithm: " + matrix.getSortAlgorithm().getCaption());

		// Each entity is cleared on its own, and deleting nodes leaves their links in place. Both
		// calls are therefore needed for both counts below to be zero.
		Microflows.deleteAllLinks(context);
		Microflows.deleteAllNodes(context);
		System.out.println("Left: " + Node.load(context, "").size() + " Nodes, " + Link.load(context, "").size() + " Links");
	}
}
