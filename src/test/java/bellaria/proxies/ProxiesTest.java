/*
 * Tests the entity proxies against Core's in-memory store. Each proxy is created with a context,
 * given attribute values, committed, loaded back by id or by an XPath constraint, and deleted. A
 * load by a deleted id is expected to throw IllegalArgumentException, and initialize is expected
 * to refuse null or an object of another entity. The tests also check that a MatrixWrapper keeps
 * its SortAlgorithms value or null across commits, and that captions fall back to English. Nothing
 * clears the store here, so most checks filter or use contains rather than exact counts.
 */
package bellaria.proxies;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mendix.core.Core;
import com.mendix.core.CoreException;
import com.mendix.systemwideinterfaces.core.IContext;
import com.mendix.systemwideinterfaces.core.IMendixObject;
import org.junit.jupiter.api.Test;

import java.util.List;

class ProxiesTest
{
	private final IContext context = Core.createSystemContext();

	/**
	 * Core.commit stores a copy of the object, so the link can be found by load only after this
	 * commit.
	 */
	private Link newLink(String source, String target) throws CoreException
	{
		Link link = new Link(context);
		link.setSourceID(source);
		link.setTargetID(target);
		link.commit();
		return link;
	}

	@Test
	void linkIsStoredFilteredAndDeleted() throws CoreException
	{
		Link ab = newLink("a", "b");
		Link cd = newLink("c", "d");

		// The test expects the loaded link to equal ab even though it comes from a separate load.
		Link loaded = Link.load(context, ab.getMendixObject().getId());
		assertEquals("a", loaded.getSourceID());
		assertEquals("b", loaded.getTargetID());
		assertEquals(ab, loaded);

		// Core matches only equality predicates of the form [Attr='value'], and compares each
		// value as a string.
		List<Link> fromA = Link.load(context, "[SourceID='a']");
		assertTrue(fromA.contains(ab));
		assertFalse(fromA.contains(cd));
		fromA.forEach(link -> assertEquals("a", link.getSourceID()));
		// Other tests may have stored links too, so the unfiltered load is checked with
		// containsAll rather than a count.
		assertTrue(Link.load(context, "").containsAll(List.of(ab, cd)));

		ab.delete();
		// Once deleted, the id is gone from the store, and the test expects load by that id to
		// throw rather than return null.
		assertThrows(IllegalArgumentException.class, () -> Link.load(context, ab.getMendixObject().getId()));
		assertFalse(Link.load(context, "").contains(ab));
	}

	@Test
	void nodeIsStoredFilteredAndDeleted() throws CoreException
	{
		Node node = new Node(context);
		node.set_ID("n1");
		node.setNodeLabel("first");
		node.commit();

		Node loaded = Node.load(context, node.getMendixObject().getId());
		assertEquals("n1", loaded.get_ID());
		assertEquals("first", loaded.getNodeLabel());
		// Both bracketed predicates must hold; the other label on the next line gives an empty
		// list.
		assertEquals(List.of(node), Node.load(context, "[_ID='n1'][NodeLabel='first']"));
		assertTrue(Node.load(context, "[NodeLabel='other']").isEmpty());

		// Nodes are deleted with delete(context) and links with delete(), so both forms are
		// exercised.
		node.delete(context);
		assertThrows(IllegalArgumentException.class, () -> Node.load(context, node.getMendixObject().getId()));
		assertFalse(Node.load(context, "").contains(node));
	}

	@Test
	void matrixWrapperKeepsItsSortAlgorithm() throws CoreException
	{
		MatrixWrapper matrix = new MatrixWrapper(context);
		matrix.setSortAlgorithm(SortAlgorithms.leafOrderDist);
		matrix.commit();
		assertEquals(SortAlgorithms.leafOrderDist, MatrixWrapper.load(context, matrix.getMendixObject().getId()).getSortAlgorithm());

		// Committing a null sort algorithm with an explicit context must replace the stored
		// leafOrderDist, so the reload gives null.
		matrix.setSortAlgorithm(null);
		matrix.commit(context);
		assertNull(MatrixWrapper.load(context, matrix.getMendixObject().getId()).getSortAlgorithm());
	}

	@Test
	void dummyIsStoredAndDeleted() throws CoreException
	{
		dummy object = new dummy(context);
		object.commit();
		assertEquals(object, dummy.load(context, object.getMendixObject().getId()));

		object.delete();
		assertThrows(IllegalArgumentException.class, () -> dummy.load(context, object.getMendixObject().getId()));
	}

	@Test
	void initializeRejectsNullAndOtherEntities()
	{
		// Both a null object and a Link's object handed to Node must be refused with
		// IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> Link.initialize(context, (IMendixObject) null));
		assertThrows(IllegalArgumentException.class, () -> Node.initialize(context, new Link(context).getMendixObject()));
	}

	@Test
	void captionFallsBackToEnglish()
	{
		// The same English caption comes back for en_US, nl_NL and null, so another or missing
		// language falls back to English.
		assertEquals("spectral", SortAlgorithms.spectral.getCaption("en_US"));
		assertEquals("spectral", SortAlgorithms.spectral.getCaption("nl_NL"));
		assertEquals("spectral", SortAlgorithms.spectral.getCaption(null));
	}
}
