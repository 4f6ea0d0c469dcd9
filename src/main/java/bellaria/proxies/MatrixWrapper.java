package bellaria.proxies;

import com.mendix.core.Core;
import com.mendix.core.CoreException;
import com.mendix.systemwideinterfaces.core.IContext;
import com.mendix.systemwideinterfaces.core.IMendixIdentifier;
import com.mendix.systemwideinterfaces.core.IMendixObject;

/**
 * Typed wrapper around one BellaRia.MatrixWrapper object. Unlike Link and Node, it offers
 * loading by identifier only, with no XPath list loader.
 */
public class MatrixWrapper
{
	private final IMendixObject matrixWrapperMendixObject;

	private final IContext context;

	public static final String entityName = "BellaRia.MatrixWrapper";

	/**
	 * Names of the members of this entity
	 */
	public static enum MemberNames
	{
		SortAlgorithm("SortAlgorithm");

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
	public MatrixWrapper(IContext context)
	{
		this(context, Core.instantiate(context, "BellaRia.MatrixWrapper"));
	}

	/**
	 * Initializes a new instance for the provided IMendixObject
	 * @param context
	 * @param matrixWrapperMendixObject the MendixObject to use
	 */
	protected MatrixWrapper(IContext context, IMendixObject matrixWrapperMendixObject)
	{
		if (matrixWrapperMendixObject == null)
			throw new IllegalArgumentException("The given object cannot be null.");
		// Objects of BellaRia.MatrixWrapper or of any specialization are accepted. Anything
		// else is rejected before the fields are set.
		if (!Core.isSubClassOf("BellaRia.MatrixWrapper", matrixWrapperMendixObject.getType()))
			throw new IllegalArgumentException("The given object is not a BellaRia.MatrixWrapper");

		this.matrixWrapperMendixObject = matrixWrapperMendixObject;
		this.context = context;
	}
	
	/**
	 * @deprecated Use <code>load(IContext context, IMendixIdentifier identifier)</code> instead.
	 */
	@Deprecated
	public static MatrixWrapper initialize(IContext context, IMendixIdentifier identifier) throws CoreException
	{
		return load(context, identifier);
	}

	/**
	 * Creates a typed proxy for the given MendixObject
	 * @param context
	 * @param matrixWrapperMendixObject
	 */
	public static MatrixWrapper initialize(IContext context, IMendixObject matrixWrapperMendixObject)
	{
		return new MatrixWrapper(context, matrixWrapperMendixObject);
	}

	/**
	 * Loads the object.
	 * @param context
	 * @param identifier
	 * @return
	 * @throws CoreException
	 */
	public static MatrixWrapper load(IContext context, IMendixIdentifier identifier) throws CoreException
	{
		// If the retrieval yields null, the constructor check rejects it with
		// IllegalArgumentException.
		IMendixObject obj = Core.retrieveId(context, identifier);
		return MatrixWrapper.initialize(context, obj);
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
		// Uses the given context instead of the field it shadows.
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
	 * @return value of SortAlgorithm
	 */
	public final SortAlgorithms getSortAlgorithm()
	{
		return getSortAlgorithm(getContext());
	}

	/**
	 * @param context
	 * @return value of SortAlgorithm
	 */
	public final SortAlgorithms getSortAlgorithm(IContext context)
	{
		// The attribute holds the constant's name as text; an unset value maps to null.
		Object obj = getMendixObject().getValue(context, MemberNames.SortAlgorithm.toString());
		if (obj == null)
			return null;
		else
			return SortAlgorithms.valueOf((String) obj);
	}

	/**
	 * Set value of SortAlgorithm
	 * @param sortalgorithm
	 */
	public final void setSortAlgorithm(SortAlgorithms sortalgorithm)
	{
		setSortAlgorithm(getContext(), sortalgorithm);
	}

	/**
	 * Set value of SortAlgorithm
	 * @param context
	 * @param sortalgorithm
	 */
	public final void setSortAlgorithm(IContext context, SortAlgorithms sortalgorithm)
	{
		// SortAlgorithms does not override toString, so the stored text is the constant name, e.g.
		// "leafOrderDist", which is exactly what the getter parses back. Null clears the
		// attribute.
		if (sortalgorithm != null)
			getMendixObject().setValue(context, MemberNames.SortAlgorithm.toString(), sortalgorithm.toString());
		else
			getMendixObject().setValue(context, MemberNames.SortAlgorithm.toString(), null);
	}

	/**
	 * @return the IMendixObject instance of this proxy for use in the Core interface.
	 */
	public final IMendixObject getMendixObject()
	{
		return matrixWrapperMendixObject;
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
		// The classes must match exactly, and the stored context is ignored. Two proxies are equal
		// only when they wrap equal objects.
		if (obj != null && getClass().equals(obj.getClass()))
		{
			final MatrixWrapper that = (MatrixWrapper) obj;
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
		return "BellaRia.MatrixWrapper";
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
