/*
 * Tests the module's microflows, both through the Microflows proxy and through microflowCall by
 * qualified name. Before each test the microflows are registered and all links and then all nodes
 * are deleted, so every test starts from an empty store and can count objects exactly. The tests
 * then compare what generate, fetch and delete leave in the store, and check that an unregistered
 * name fails.
 */
package bellaria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bellaria.proxies.Link;
import bellaria.proxies.Node;
import bellaria.proxies.microflows.Microflows;
import com.mendix.core.Core;
import com.mendix.core.CoreException;
import com.mendix.systemwideinterfaces.core.IContext;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

class ModuleMicroflowsTest
{
	private final IContext context = Core.createSystemContext();

	@BeforeEach
	void startEmpty() throws CoreException
	{
		ModuleMicroflows.register();
		// Clearing both entities before every test keeps objects from earlier tests out of the
		// exact counts below.
		Microflows.deleteAllLinks(context);
		Microflows.deleteAllNodes(context);
	}

	private Set<String> nodeIds() throws CoreException
	{
		// Collecting the ids into a set means that duplicate ids would make its size smaller than
		// the node count.
		return Node.load(context, "").stream().map(Node::get_ID).collect(Collectors.toSet());
	}

	@Test
	void generateNodesMakesTenNewDistinctNodes() throws CoreException
	{
		Microflows.generateNodes(context);
		Microflows.generateNodes(context);
		// There are 10 nodes per call, so 20 are stored; 20 distinct ids shows that the second
		// batch reused no id from the first.
		assertEquals(20, Node.load(context, "").size());
		assertEquals(20, nodeIds().size());
	}

	@Test
	void generateLinksJoinsEachNodeToAnother() throws CoreException
	{
		Microflows.generateNodes(context);
		Microflows.generateLinks(context);
		Set<String> ids = nodeIds();
		List<Link> links = Link.load(context, "");
		// Equal sets plus one link per node means each node is the source of exactly one link.
		assertEquals(ids, links.stream().map(Link::getSourceID).collect(Collectors.toSet()));
		assertEquals(ids.size(), links.size());
		for (Link link : links)
		{
			assertTrue(ids.contains(link.getTargetID()));
			// generateLinks skips the source when it picks a target. With 10 nodes and i = 3,
			// nextInt(9) gives 0..8, and 3..8 are shifted up to 4..9, so index 3 is never chosen.
			assertNotEquals(link.getSourceID(), link.getTargetID());
		}
	}

	@Test
	void generateLinksWithOneNodeCreatesNone() throws CoreException
	{
		// A single stored node hits the fewer-than-two guard in generateLinks. Without that guard,
		// nextInt(0) would throw IllegalArgumentException.
		Node node = new Node(context);
		node.set_ID("only");
		node.commit();
		Microflows.generateLinks(context);
		assertTrue(Link.load(context, "").isEmpty());
	}

	@Test
	void fetchReturnsWhatIsStored() throws CoreException
	{
		Microflows.generateNodes(context);
		Microflows.generateLinks(context);
		List<Node> nodes = Core.microflowCall("BellaRia.FetchNodes").execute(context);
		List<Link> links = Core.microflowCall("BellaRia.FetchLinks").execute(context);
		// This compares against a fresh load rather than a fixed count, so it holds only if two
		// loads of the same store come back equal and in the same order.
		assertEquals(Node.load(context, ""), nodes);
		assertEquals(Link.load(context, ""), links);
		// These proxy calls are only checked to run without throwing; their results are not looked
		// at.
		Microflows.fetchNodes(context);
		Microflows.fetchLinks(context);
	}

	@Test
	void deleteAllLeavesTheOtherEntity() throws CoreException
	{
		Microflows.generateNodes(context);
		Microflows.generateLinks(context);
		Microflows.deleteAllLinks(context);
		assertTrue(Link.load(context, "").isEmpty());
		assertEquals(10, Node.load(context, "").size());

		// Links are generated again from the 10 nodes left, so after the nodes are deleted exactly
		// 10 links remain; deleting nodes does not remove their links.
		Microflows.generateLinks(context);
		Microflows.deleteAllNodes(context);
		assertTrue(Node.load(context, "").isEmpty());
		assertEquals(10, Link.load(context, "").size());
	}

	@Test
	void unregisteredMicroflowFailsWhenCalled()
	{
		// The name must appear in the message. Core's execute throws IllegalArgumentException for
		// it, which assertThrows accepts as a RuntimeException.
		Exception e = assertThrows(RuntimeException.class, () -> Core.microflowCall("BellaRia.Missing").execute(context));
		assertTrue(e.getMessage().contains("BellaRia.Missing"));
	}
}
