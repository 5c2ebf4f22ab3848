/*
 * JUnit tests that drive every DAO from one Spring context, opened once per class. Each test
 * starts with all six tables emptied. Together they check save and find for each type, insert-time
 * generation, update, delete and clean. They also check filtering with predicate, order, paging
 * and fetch, and each validation switch, asserting that a refused write leaves no row behind.
 */
package net.belromex.persistence.tools.test.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityNotFoundException;
import javax.persistence.PersistenceException;
import javax.validation.ConstraintViolationException;

import net.belromex.persistence.tools.api.dao.constants.OrderType;
import net.belromex.persistence.tools.core.dao.JPAGenericDAO;
import net.belromex.persistence.tools.test.dao.entities.Country;
import net.belromex.persistence.tools.test.dao.entities.Region;
import net.belromex.persistence.tools.test.dao.entities.Town;
import net.belromex.persistence.tools.test.dao.entities.field.generator.IdentityFieldGenerator;
import net.belromex.persistence.tools.test.dao.entities.sx.SXGroup;
import net.belromex.persistence.tools.test.dao.entities.sx.SXRole;
import net.belromex.persistence.tools.test.dao.entities.sx.SXUser;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Tests des DAO du contexte Spring, sur la base H2 en mémoire
 */
public class DAOTest {

	private static ClassPathXmlApplicationContext context;
	private static CountryDAO countryDAO;
	private static RegionDAO regionDAO;
	private static TownDAO townDAO;
	private static SXGroupDAO groupDAO;
	private static SXRoleDAO roleDAO;
	private static SXUserDAO userDAO;

	@BeforeClass
	public static void openContext() {
		context = new ClassPathXmlApplicationContext("applicationContext.xml");
		countryDAO = context.getBean(CountryDAO.SERVICE_NAME, CountryDAO.class);
		regionDAO = context.getBean(RegionDAO.SERVICE_NAME, RegionDAO.class);
		townDAO = context.getBean(TownDAO.SERVICE_NAME, TownDAO.class);
		groupDAO = context.getBean(SXGroupDAO.SERVICE_NAME, SXGroupDAO.class);
		roleDAO = context.getBean(SXRoleDAO.SERVICE_NAME, SXRoleDAO.class);
		userDAO = context.getBean(SXUserDAO.SERVICE_NAME, SXUserDAO.class);
	}

	@AfterClass
	public static void closeContext() {
		context.close();
	}

	@Before
	public void cleanAll() {
		// Dependent entities go first, towns before regions before countries and users before
		// groups and roles, because clean is a bulk delete with no reference check.
		townDAO.clean();
		regionDAO.clean();
		countryDAO.clean();
		userDAO.clean();
		groupDAO.clean();
		roleDAO.clean();
	}

	/**
	 * Builds an unsaved country whose designation is "Pays " plus the code; the code is not
	 * checked until save.
	 */
	private static Country country(String code) {
		Country country = new Country();
		country.setCode(code);
		country.setDesignation("Pays " + code);
		return country;
	}

	private static Region region(Country country) {
		Region region = new Region();
		region.setCode("R1");
		region.setDesignation("Région");
		region.setCountry(country);
		return region;
	}

	@Test
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void eachDAOSavesAndFindsByPrimaryKey() {
		Country country = countryDAO.save(country("FR"));
		Region region = regionDAO.save(region(country));
		Town town = new Town();
		town.setCode("T1");
		town.setRegion(region);
		SXGroup group = new SXGroup();
		group.setCode("G1");
		SXRole role = new SXRole();
		role.setCode("A1");
		SXUser user = new SXUser();
		user.setLogin("user");
		user.setGroup(groupDAO.save(group));
		user.setRole(roleDAO.save(role));
		// The raw map lets one loop cover every DAO; LinkedHashMap keeps insertion order, and
		// PersistenceUnitUtil reads each id without a shared getter.
		Map<JPAGenericDAO, Object> saved = new LinkedHashMap<>();
		saved.put(countryDAO, country);
		saved.put(regionDAO, region);
		saved.put(townDAO, townDAO.save(town));
		saved.put(groupDAO, group);
		saved.put(roleDAO, role);
		saved.put(userDAO, userDAO.save(user));
		EntityManagerFactory factory = context.getBean(EntityManagerFactory.class);
		for (Map.Entry<JPAGenericDAO, Object> entry : saved.entrySet()) {
			Object id = factory.getPersistenceUnitUtil().getIdentifier(entry.getValue());
			Object found = entry.getKey().findByPrimaryKey("id", id, null);
			// The found object must have the saved entity's exact class and the same identifier.
			assertEquals(entry.getValue().getClass(), found.getClass());
			assertEquals(id, factory.getPersistenceUnitUtil().getIdentifier(found));
		}
	}

	@Test
	public void townDesignationIsGenerated() {
		Town town = new Town();
		town.setCode("T1");
		town.setDesignation("Saisie");
		town.setRegion(regionDAO.save(region(countryDAO.save(country("FR")))));
		townDAO.save(town);
		// The designation "Saisie" set above must have been replaced by the generator's value.
		assertEquals(IdentityFieldGenerator.GENERATED_VALUE, townDAO.findByPrimaryKey("id", town.getId(), null).getDesignation());
	}

	@Test
	public void updateChangesTheStoredEntity() {
		Country country = countryDAO.save(country("FR"));
		country.setDesignation("France");
		// Both the returned merged entity and a fresh read must carry the new designation.
		assertEquals("France", countryDAO.update(country.getId(), country).getDesignation());
		assertEquals("France", countryDAO.findByPrimaryKey("id", country.getId(), null).getDesignation());
	}

	@Test
	public void deleteRemovesTheStoredEntity() {
		Country country = countryDAO.save(country("FR"));
		countryDAO.delete(country.getId());
		assertNull(countryDAO.findByPrimaryKey("id", country.getId(), null));
	}

	@Test
	public void cleanRemovesEveryEntity() {
		countryDAO.save(country("FR"));
		countryDAO.save(country("BE"));
		countryDAO.clean();
		assertTrue(countryDAO.filter(null, null, null, 0, 0).isEmpty());
	}

	@Test
	public void filterAppliesPredicateOrderAndPaging() {
		for (String code : new String[] { "AA", "BB", "CC", "DD" }) {
			countryDAO.save(country(code));
		}
		// Trace: AA, BB, CC, DD minus BB gives AA, CC, DD; descending gives DD, CC, AA; offset 1
		// and limit 1 leave only CC.
		List<Country> countries = countryDAO.filter(Collections.singletonList((builder, root) -> builder.notEqual(root.get("code"), "BB")),
				Collections.singletonMap("code", OrderType.DESC), null, 1, 1);
		assertEquals(1, countries.size());
		assertEquals("CC", countries.get(0).getCode());
	}

	@Test
	public void filterFetchesRequestedAssociations() {
		regionDAO.save(region(countryDAO.save(country("FR"))));
		List<Region> regions = regionDAO.filter(null, null, Collections.singleton("country"), 0, 0);
		// The country designation is read from the association that filter fetched with the
		// region.
		assertEquals("Pays FR", regions.get(0).getCountry().getDesignation());
	}

	@Test
	public void integrityConstraintsAreCheckedOnlyWhenAsked() {
		try {
			// "TOOLONG" has 7 characters, above the @Size maximum of 3, so save throws before
			// persist and the table stays empty.
			countryDAO.save(country("TOOLONG"));
			fail("contrainte @Size non validée");
		} catch (ConstraintViolationException e) {
			assertTrue(countryDAO.filter(null, null, null, 0, 0).isEmpty());
		}
		// With integrity validation off, the same code is stored and gets an id.
		assertNotNull(countryDAO.save(country("TOOLONG"), false, true, true).getId());
		assertEquals(1, countryDAO.filter(null, null, null, 0, 0).size());
	}

	@Test
	public void referenceToAnUnstoredEntityIsRefused() {
		// unsaved has a null id and missing has id -1 with no stored row; the reference pre-check
		// must reject both.
		Country unsaved = country("FR");
		Country missing = country("BE");
		missing.setId(-1L);
		for (Country country : new Country[] { unsaved, missing }) {
			try {
				regionDAO.save(region(country));
				fail("référence non validée");
			} catch (EntityNotFoundException e) {
				assertTrue(regionDAO.filter(null, null, null, 0, 0).isEmpty());
			}
		}
	}

	@Test(expected = PersistenceException.class)
	public void databaseConstraintsAreCheckedInsideTheCall() {
		Country missing = country("BE");
		missing.setId(-1L);
		// With the reference pre-check off, the bad reference must fail in the persistence layer,
		// and the flush makes that happen inside save.
		regionDAO.save(region(missing), true, false, true);
	}

	@Test
	public void deleteOfAReferencedEntityIsRefused() {
		Country country = countryDAO.save(country("FR"));
		regionDAO.save(region(country));
		try {
			countryDAO.delete(country.getId());
			fail("suppression d'un pays référencé");
		} catch (PersistenceException e) {
			// The message comes from the reference scan and names the referencing attribute; the
			// country must still be stored afterwards.
			assertTrue(e.getMessage().contains("Region.country"));
		}
		assertNotNull(countryDAO.findByPrimaryKey("id", country.getId(), null));
	}

	@Test
	public void updateAndDeleteOfAMissingIdFail() {
		Country country = countryDAO.save(country("FR"));
		try {
			// The id -1 is not stored, so both update and delete throw from the existence lookup
			// before doing anything else.
			countryDAO.update(-1L, country);
			fail("mise à jour d'un identifiant absent");
		} catch (EntityNotFoundException e) {
			// attendu
		}
		try {
			countryDAO.delete(-1L);
			fail("suppression d'un identifiant absent");
		} catch (EntityNotFoundException e) {
			// attendu
		}
	}
}
