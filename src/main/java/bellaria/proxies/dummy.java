package bellaria.proxies;

import com.mendix.core.Core;
import com.mendix.core.CoreException;
import com.mendix.systemwideinterfaces.core.IContext;
import com.mendix.systemwideinterfaces.core.IMendixIdentifier;
import com.mendix.systemwideinterfaces.core.IMendixObject;

/**
 * Wraps a BellaRia.dummy object that has no attributes here, so the proxy only creates,
 * loads, commits and deletes it.
 */
public class dummy
{
	private final IMendixObject dummyMendixObject;

	private final IContext context;

	public static final String entityName = "BellaRia.dummy";

	/**
	 * Creates a new instance and sets default values.
	 * Does *not* commit the new instance into the database.
	 */
	public dummy(IContext context)
	{
		this(context, Core.instantiate(context, "BellaRia.dummy"));
	}

	/**
	 * Initializes a new instance for the provided IMendixObject
	 * @param context
	 * @param dummyMendixObject the MendixObject to use
	 */
	protected dummy(IContext context, IMendixObject dummyMendixObject)
	{
		if (dummyMendixObject == null)
			throw new IllegalArgumentException("The given object cannot be null.");
		// Objects of BellaRia.dummy or of any specialization are accepted. Anything else is
		// rejected before the fields are set.
		if (!Core.isSubClassOf("BellaRia.dummy", dummyMendixObject.getType()))
			throw new IllegalArgumentException("The given object is not a BellaRia.dummy");

		this.dummyMendixObject = dummyMendixObject;
		this.context = context;
	}
	
	/**
	 * @deprecated Use <code>load(IContext context, IMendixIdentifier identifier)</code> instead.
	 */
	@Deprecated
	public static dummy initialize(IContext context, IMendixIdentifier identifier) throws CoreException
	{
		return load(context, identifier);
	}

	/**
	 * Creates a typed proxy for the given MendixObject
	 * @param context
	 * @param dummyMendixObject
	 */
	public static dummy initialize(IContext context, IMendixObject dummyMendixObject)
	{
		return new dummy(context, dummyMendixObject);
	}

	/**
	 * Loads the object.
	 * @param context
	 * @param identifier
	 * @return
	 * @throws CoreException
	 */
	public static dummy load(IContext context, IMendixIdentifier identifier) throws CoreException
	{
		// If the retrieval yields null, the constructor check rejects it with
		// IllegalArgumentException.
		IMendixObject obj = Core.retrieveId(context, identifier);
		return dummy.initialize(context, obj);
	}

	/**
	 * Commit the changes made on this proxy object.
	 */
	public final void commit() throws CoreException
	{
		// Uses the context given at construction, which may be null.
		Core.commit(context, getMendixObject());
	}

	/**
	 * Commit the changes made on this proxy object using the specified context.
	 */
	public final void commit(IContext context) throws CoreException
	{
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
	 * @return the IMendixObject instance of this proxy for use in the Core interface.
	 */
	public final IMendixObject getMendixObject()
	{
		return dummyMendixObject;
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
		// The classes must match exactly, and the stored context is ignored. Equality rests only
		// on the wrapped objects.
		if (obj != null && getClass().equals(obj.getClass()))
		{
			final dummy that = (dummy) obj;
			return getMendixObject().equals(that.getMendixObject());
		}
		return false;
	}

	@Override
	public int hashCode()
	{
		return getMendixObject().hashCode();
	}

	/**
	 * @return String name of this class
	 */
	public static String getType()
	{
		return "BellaRia.dummy";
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
