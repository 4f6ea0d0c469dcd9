package bellaria.proxies;

import com.mendix.core.Core;
import com.mendix.core.CoreException;
import com.mendix.systemwideinterfaces.core.IContext;
import com.mendix.systemwideinterfaces.core.IMendixIdentifier;
import com.mendix.systemwideinterfaces.core.IMendixObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Typed wrapper around one BellaRia.Node object. Attributes are read and written by the
 * MemberNames text, so _ID and NodeLabel must match the entity's attribute names exactly.
 */
public class Node
{
	private final IMendixObject nodeMendixObject;

	private final IContext context;

	public static final String entityName = "BellaRia.Node";

	/**
	 * Names of the members of this entity
	 */
	public static enum MemberNames
	{
		_ID("_ID"),
		NodeLabel("NodeLabel");

		private String metaName;

		MemberNames(String s)
		{
			  metaName = s;
		}

		@Override
		public String toString()
		{
			  return this.metaName;
		}
	}

	/**
	 * Creates a new instance and sets default values.
	 * Does *not* commit the new instance into the database.
	 */
	public Node(IContext context)
	{
		this(context, Core.instantiate(context, "BellaRia.Node"));
	}

	/**
	 * Initializes a new instance for the provided IMendixObject
	 * @param context
	 * @param nodeMendixObject the MendixObject to use
	 */
	protected Node(IContext context, IMendixObject nodeMendixObject)
	{
		if (nodeMendixObject == null)
			throw new IllegalArgumentException("The given object cannot be null.");
		// Objects of BellaRia.Node or of any specialization are accepted. Anything else is
		// rejected before the fields are set.
		if (!Core.isSubClassOf("BellaRia.Node", nodeMendixObject.getType()))
			throw new IllegalArgumentException("The given object is not a BellaRia.Node");

		this.nodeMendixObject = nodeMendixObject;
		this.context = context;
	}
	
	/**
	 * @deprecated Use <code>load(IContext context, IMendixIdentifier identifier)</code> instead.
	 */
	@Deprecated
	public static Node initialize(IContext context, IMendixIdentifier identifier) throws CoreException
	{
		return load(context, identifier);
	}

	/**
	 * Creates a typed proxy for the given MendixObject
	 * @param context
	 * @param nodeMendixObject
	 */
	public static Node initialize(IContext context, IMendixObject nodeMendixObject)
	{
		return new Node(context, nodeMendixObject);
	}

	/**
	 * Loads the object.
	 * @param context
	 * @param identifier
	 * @return
	 * @throws CoreException
	 */
	public static Node load(IContext context, IMendixIdentifier identifier) throws CoreException
	{
		// If the retrieval yields null, the constructor check rejects it with
		// IllegalArgumentException.
		IMendixObject obj = Core.retrieveId(context, identifier);
		return Node.initialize(context, obj);
	}

	/**
	 * Loads the objects by executing the xpath constraint.
	 * The constraint is appended to //BellaRia.Node
	 * @param context
	 * @param xpathConstraint
	 * @return
	 * @throws CoreException
	 */
	public static List<Node> load(IContext context, String xpathConstraint) throws CoreException
	{
		List<Node> result = new ArrayList<Node>();
		// The constraint is appended with no separator, so it must begin with a predicate. For
		// example, "[NodeLabel='x']" yields "//BellaRia.Node[NodeLabel='x']". An empty string
		// loads every Node.
		for (IMendixObject obj : Core.retrieveXPathQuery(context, "//BellaRia.Node" + xpathConstraint))
			result.add(Node.initialize(context, obj));
		return result;
	}

	/**
	 * Commit the changes made on this proxy object.
	 */
	public final void commit() throws CoreException
	{
		Core.commit(context, getMendixObject());
	}

	/**
	 * Commit the changes made on this proxy object using the specified context.
	 */
	public final void commit(IContext context) throws CoreException
	{
		// Uses the given context, not the one held by the proxy.
		Core.commit(context, getMendixObject());
	}
	
	/**
	 * Delete the object.
	 */
	public final void delete()
	{
		Core.delete(context, getMendixObject());
	}

	/**
	 * Delete the object using the specified context.
	 */
	public final void delete(IContext context)
	{
		Core.delete(context, getMendixObject());
	}
	/**
	 * @return value of _ID
	 */
	public final String get_ID()
	{
		// Uses the context given at construction, which may be null.
		return get_ID(getContext());
	}

	/**
	 * @param context
	 * @return value of _ID
	 */
	public final String get_ID(IContext context)
	{
		// The cast assumes a String attribute; an unset value comes back as null.
		return (String) getMendixObject().getValue(context, MemberNames._ID.toString());
	}

	/**
	 * Set value of _ID
	 * @param _id
	 */
	public final void set_ID(String _id)
	{
		set_ID(getContext(), _id);
	}

	/**
	 * Set value of _ID
	 * @param context
	 * @param _id
	 */
	public final void set_ID(IContext context, String _id)
	{
		getMendixObject().setValue(context, MemberNames._ID.toString(), _id);
	}

	/**
	 * @return value of NodeLabel
	 */
	public final String getNodeLabel()
	{
		return getNodeLabel(getContext());
	}

	/**
	 * @param context
	 * @return value of NodeLabel
	 */
	public final String getNodeLabel(IContext context)
	{
		return (String) getMendixObject().getValue(context, MemberNames.NodeLabel.toString());
	}

	/**
	 * Set value of NodeLabel
	 * @param nodelabel
	 */
	public final void setNodeLabel(String nodelabel)
	{
		setNodeLabel(getContext(), nodelabel);
	}

	/**
	 * Set value of NodeLabel
	 * @param context
	 * @param nodelabel
	 */
	public final void setNodeLabel(IContext context, String nodelabel)
	{
		getMendixObject().setValue(context, MemberNames.NodeLabel.toString(), nodelabel);
	}

	/**
	 * @return the IMendixObject instance of this proxy for use in the Core interface.
	 */
	public final IMendixObject getMendixObject()
	{
		return nodeMendixObject;
	}

	/**
	 * @return the IContext instance of this proxy, or null if no IContext instance was specified at initialization.
	 */
	public final IContext getContext()
	{
		return context;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (obj == this)
			return true;
		// The classes must match exactly, so a subclass proxy never equals a Node proxy around the
		// same object. The stored context is ignored.
		if (obj != null && getClass().equals(obj.getClass()))
		{
			final Node that = (Node) obj;
			return getMendixObject().equals(that.getMendixObject());
		}
		return false;
	}

	@Override
	public int hashCode()
	{
		// Taken from the wrapped object only, which keeps it consistent with equals.
		return getMendixObject().hashCode();
	}

	/**
	 * @return String name of this class
	 */
	public static String getType()
	{
		return "BellaRia.Node";
	}

	/**
	 * @return String GUID from this object, format: ID_0000000000
	 * @deprecated Use getMendixObject().getId().toLong() to get a unique identifier
	 */
	@Deprecated
	public String getGUID()
	{
		// The number is not padded: an id of 42 gives "ID_42".
		return "ID_" + getMendixObject().getId().toLong();
	}
}
